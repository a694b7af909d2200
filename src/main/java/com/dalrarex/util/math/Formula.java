/*
 * Parses an arithmetic expression of numbers, letter variables, +, -, *, / and brackets into a
 * binary tree once, in the constructor, then evaluates that tree against a map of variable values
 * on each call to calculation. str2Tree splits the text recursively at an operator outside
 * brackets, giving each side its own subtree. calculation_internal then walks the tree bottom-up,
 * combining child values with the operator stored in each interior node. printTree writes the same
 * tree out, indented by depth.
 */
package com.dalrarex.util.math;

import com.dalrarex.util.algorithm.BinaryTree;

import java.io.PrintStream;
import java.util.Map;

/**
 * 公式解析与储存类。<br>
 * 输入格式：使用(),+,-,*,/等运算符使用数字与字母编写数学公式，其中字母代表变量。初始化后可根据提供的Map计算公式的值，<br>
 * 公式只在构建时解析一次，之后每次计算都直接使用解析得到的二叉树。
 */
public class Formula {
    // 该公式的二叉树
    private final BinaryTree tree = new BinaryTree();


    /**
     * 公式类构建函数
     * @param argumentFormula 字符串形式的数学公式
     */
    public Formula(String argumentFormula){
        // 去除空格
        String formula = argumentFormula.replaceAll(" ", "");
        // Only the ' ' character is removed; tabs and other whitespace stay in the text.
        str2Tree(tree, formula);
    }

    /**
     * 公式计算
     * @param nums 存有公式中出现的字母变量的值
     * @return double类型的公式计算结果
     */
    public double calculation(Map<String, Double> nums){
        return calculation_internal(tree, nums);
    }

    public void printTree(PrintStream out){
        printTree_internal(tree, 0, out);
    }

    /**
     * Prints each node before its left child and then its right child, preceded by one "   |" per
     * level of depth, so children appear indented under their parent.
     */
    private static void printTree_internal(BinaryTree subRoot, int depth, PrintStream out){
        for (int i = 0; i < depth; i++) {
            out.print("   |");
        }
        out.println(subRoot.value);
        if(subRoot.lchild != null){
            printTree_internal(subRoot.lchild, depth + 1, out);
        }
        if(subRoot.rchild != null){
            printTree_internal(subRoot.rchild, depth + 1, out);
        }
    }

    /**
     * Splits at the rightmost + or - outside brackets if there is one, else at the rightmost * or
     * /, so + and - sit higher in the tree and bind more weakly; taking the rightmost makes equal
     * operators group left to right, e.g. 8-3-2 splits at index 3 into 8-3 and 2, giving (8-3)-2 =
     * 3.
     */
    private static void str2Tree(BinaryTree subRoot, String formula){
        int bracketDepth = 0;
        // Index 0 doubles as "not found", so a sign at index 0 is never a split point and stays in
        // the leaf text: -3 becomes the leaf "-3", which parseDouble reads as -3.
        int lastPlusMinus = 0;
        int lastMulDiv = 0;
        boolean plusSign = true;
        boolean multSign = true;
        // 从右向左扫描，找出括号外最右侧的加减号与乘除号
        for (int i = formula.length() - 1; i >= 0; i--) {
            char now = formula.charAt(i);
            if(now == ')'){
                // Scanning right to left, ) opens a bracket level and ( closes it; operators count
                // only at depth 0.
                bracketDepth++;
            }else if(now == '('){
                bracketDepth--;
            }
            // A sign right after * or / belongs to the number behind it, as in 2*-3.
            else if((now == '+' || now == '-') && lastPlusMinus == 0 && bracketDepth == 0
                    && !(i > 0 && (formula.charAt(i - 1) == '*' || formula.charAt(i - 1) == '/'))){
                // Set only once: signs further left fail the lastPlusMinus == 0 test.
                lastPlusMinus = i;
                plusSign = now == '+';
            }
            else if((now == '*' || now == '/') && lastMulDiv == 0 && bracketDepth == 0){
                lastMulDiv = i;
                multSign = now == '*';
            }
        }
        // Depth ends as the count of ) minus the count of (, so any difference in the counts
        // throws.
        if(bracketDepth != 0){ throw new BracketNotMatchException(formula); }
        String leftText = null;
        String rightText = null;

        // In 2+3*4 the + wins even though * lies further right, so the right side "3*4" becomes
        // its own subtree.
        if(lastPlusMinus != 0){
            subRoot.lchild = new BinaryTree();
            subRoot.rchild = new BinaryTree();
            subRoot.value = plusSign?"+":"-";
            // When the left side starts with ( and its matching ) sits just before the operator,
            // that pair is dropped: in (a+b)-c the - is at 5 and the match at 4 = 5-1, so the left
            // side is a+b; in (a)*(b)+c the match at 2 is not 6, so the left side stays whole.
            if(formula.charAt(0) == '('){
                int i = 1;
                bracketDepth = 1;
                for(;i < lastPlusMinus; i++){
                    char now = formula.charAt(i);
                    if(now == '('){
                        bracketDepth++;
                    }
                    if(now == ')'){
                        bracketDepth--;
                        if(bracketDepth == 0)
                            break;
                    }
                }
                if(i == lastPlusMinus - 1){
                    leftText = formula.substring(1, lastPlusMinus - 1);
                }
            }

            if(leftText == null){
                leftText = formula.substring(0, lastPlusMinus);
            }

            // A trailing operator, as in a+, makes this index run past the end and throw
            // StringIndexOutOfBoundsException.
            if(formula.charAt(lastPlusMinus + 1) == '('){
                int i = lastPlusMinus + 2;
                bracketDepth = 1;
                for(;i < formula.length(); i++){
                    char now = formula.charAt(i);
                    if(now == '('){
                        bracketDepth++;
                    }
                    if(now == ')'){
                        bracketDepth--;
                        if(bracketDepth == 0)
                            break;
                    }
                }
                // Only a matching ) at the very end strips the brackets: in c-(a)*(b) the match is
                // at 4, not 8, so the right side stays (a)*(b).
                if(i == formula.length() - 1){
                    rightText = formula.substring(lastPlusMinus + 2, i);
                }
            }

            if(rightText == null){
                rightText = formula.substring(lastPlusMinus + 1);
            }
            str2Tree(subRoot.lchild, leftText);
            str2Tree(subRoot.rchild, rightText);
        }else if(lastMulDiv != 0){
            subRoot.lchild = new BinaryTree();
            subRoot.rchild = new BinaryTree();
            subRoot.value = multSign?"*":"/";
            if(formula.charAt(0) == '('){
                int i = 1;
                bracketDepth = 1;
                for(;i < lastMulDiv; i++){
                    char now = formula.charAt(i);
                    if(now == '('){
                        bracketDepth++;
                    }
                    if(now == ')'){
                        bracketDepth--;
                        if(bracketDepth == 0)
                            break;
                    }
                }
                if(i == lastMulDiv - 1){
                    leftText = formula.substring(1, lastMulDiv - 1);
                }
            }

            if(leftText == null){
                leftText = formula.substring(0, lastMulDiv);
            }

            if(formula.charAt(lastMulDiv + 1) == '('){
                int i = lastMulDiv + 2;
                bracketDepth = 1;
                for(;i < formula.length(); i++){
                    char now = formula.charAt(i);
                    if(now == '('){
                        bracketDepth++;
                    }
                    if(now == ')'){
                        bracketDepth--;
                        if(bracketDepth == 0)
                            break;
                    }
                }
                if(i == formula.length() - 1){
                    rightText = formula.substring(lastMulDiv + 2, i);
                }
            }

            if(rightText == null){
                rightText = formula.substring(lastMulDiv + 1);
            }

            str2Tree(subRoot.lchild, leftText);
            str2Tree(subRoot.rchild, rightText);
        }else if(formula.startsWith("(") && formula.endsWith(")")){
            // A text wholly in brackets, such as (x+y) or ((x)), is parsed without them.
            str2Tree(subRoot, formula.substring(1, formula.length() - 1));
        }else{
            // A leaf holds a number or a variable name, read later by calculation_internal.
            subRoot.value = formula;
        }
    }

    /**
     * A leaf is parsed as a number, or else looked up by name in nums; an interior node evaluates
     * both children first and then applies its operator.
     */
    private static double calculation_internal(BinaryTree tree, Map<String, Double> nums){
        if(tree.lchild == null && tree.rchild == null){
            try{
                return Double.parseDouble(tree.value);
            }catch (Exception e){
                try{
                    // A name missing from nums returns null, whose unboxing throws
                    // NullPointerException and ends in the 0 below; a null nums ends the same way.
                    return nums.get(tree.value);
                } catch (Exception ep) {
                    return 0D;
                }
            }
        }
        // str2Tree always creates both children together, so an interior node has both.
        assert tree.lchild != null;
        double left = calculation_internal(tree.lchild, nums);
        double right = calculation_internal(tree.rchild, nums);
        if("+".equals(tree.value)){
            return left + right;
        }else if("-".equals(tree.value)) {
            return left - right;
        }else if("*".equals(tree.value)) {
            return left * right;
        }else if("/".equals(tree.value)) {
            // Division is on doubles, so dividing by zero gives Infinity or NaN rather than an
            // exception.
            return left / right;
        }
        // A node value other than the four operators yields 0.
        return 0D;
    }
}

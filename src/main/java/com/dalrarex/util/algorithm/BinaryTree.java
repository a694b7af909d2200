/*
 * A string-valued binary tree node that holds left and right child links.
 */
package com.dalrarex.util.algorithm;

public class BinaryTree {
    public String value;
    public BinaryTree lchild;
    public BinaryTree rchild;
}

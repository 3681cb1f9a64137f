package common;

/**
 * A node of a linked stack; next is the node below it.
 */
public class Node {
    public Node next;
}

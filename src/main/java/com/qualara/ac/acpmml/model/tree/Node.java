/*
 * A mutable tree node for a scored tree. It keeps its children in insertion order, a link to its
 * parent, node statistics, a split predicate and an optional embedded submodel. add, insert and
 * remove edit the structure and keep the parent link and the child list in step. freeze then
 * copies the leaf flag, child count and child array into public fields. isBinaryNode and
 * getNodeNumber read only those copied fields, so every node they reach must have been frozen
 * after its last edit.
 */
package com.qualara.ac.acpmml.model.tree;

import com.qualara.ac.acpmml.common.predicate.ScorePredicate;
import com.qualara.ac.acpmml.model.ScoreModel;

import java.io.Serializable;
import java.util.ArrayList;

public final class Node implements Serializable{
    
    private ArrayList<Node> children = new ArrayList<Node>();
    private Node parent;
    
    private ScoreNodeStats nodeStat;
    public ScorePredicate predicate;

    
    /** 
     * Submodel embedded in this node, if any. 
     */
    private ScoreModel model;
    
    /** State cached by freeze() */
    public boolean leaf;
    /**
     * Copies made by freeze; they do not follow later edits to the children.
     */
    public boolean nonLeaf;
    public int childCount;
    public Node[] childNodes;
    
    
    public Node(){
        this(null);
    }
    
    /**
     * Only records the parent link; the node is not added to that parent's child list.
     */
    public Node(Node parent) {
        this.setParent(parent);
    }
    
    public void add(Node child) {
        int index = this.getChildCount();
        // If the child already belongs here, insert removes it first, so the index is lowered by
        // one to land it at the end again.
        if (child != null && child.getParent() == this && children.contains(child)) {
            index--;
        }
        insert(child, index);
    }
    
    
    public void insert(Node child, int index) {
        if (child == null) {
            throw new NullPointerException();
        }
        // isAncestor includes this node itself, so inserting a node into itself or into one of its
        // descendants throws.
        if(isAncestor(child)){
            throw new IllegalArgumentException();
        }

        // Detaches the child from any previous parent before linking it here.
        Node oldParent = child.getParent();
        if (oldParent != null) {
            oldParent.remove(child);
        }
        
        child.setParent(this);
        children.add(index, child);
    }
    
    public void remove(Node node) {
        // A node that is not a child here is ignored. Only the child list changes, and the removed
        // node keeps its parent reference.
        if (node.getParent() == this) {
            children.remove(node);
        }
    }
    
    public Node getChild(int index) {
        return children.get(index);
    }

    public int getChildCount() {
        return children.size();
    }
    
    /**
     * Returns true if this node has no children.
     */
    public boolean isLeaf() {
        return children.isEmpty();
    }
    
    /**
     * Walks up from this node and returns true when anotherNode is this node or any of its
     * ancestors.
     */
    public boolean isAncestor(Node anotherNode) {
        
        if (anotherNode == null) {
            return false;
        }

        Node ancestor = this;
        do {
            if (ancestor == anotherNode) {
                return true;
            }
        } while ((ancestor = ancestor.getParent()) != null);

        return false;
    }
    
    /** Returns whether this node is root of a tree. */
    public boolean isRoot() {
        return getParent() == null;
    }
    
    public Node getParent() {
        return parent;
    }
    
    public void setParent(Node parent) {
        this.parent = parent;
    }
    
    public ScoreNodeStats getNodeStats() {
        return nodeStat;
    }
    
    public void setNodeStats(ScoreNodeStats nodeStat){
        this.nodeStat = nodeStat;
    }
    
    public void setPredicate(ScorePredicate predicate){
        this.predicate = predicate;
    }
    
    public ScorePredicate getPredicate(){
        return this.predicate;
    }
    
    public ScoreModel getEmbeddedModel() {
        return this.model;
    }

    public void setEmbeddedModel(ScoreModel model) {
        this.model = model;
    }
    
    public Node freeze(){

        leaf = isLeaf();
        nonLeaf = !leaf;
        childCount = getChildCount();
        childNodes = children.toArray(new Node[childCount]);
        
        return this;
    }
    
    public boolean isBinaryNode(){
        
        boolean isBinaryTree = false;
        
        // A node that was never frozen has nonLeaf false and counts as a leaf here.
        if(!nonLeaf){
            isBinaryTree = true;
        }else if( childCount == 2 && childNodes[0].isBinaryNode() && childNodes[1].isBinaryNode()){
            isBinaryTree = true;
        }
        
        return isBinaryTree;
    }
    
    /**
     * Adds 1 for a leaf. For an inner node it adds each child's own count plus 1 per child, so a
     * root with two leaf children adds 4. Because the total lives in nodeNumber[0], callers must
     * zero it first.
     */
    public void getNodeNumber(int[] nodeNumber ){
        
        if(!nonLeaf){
            nodeNumber[0]++;
        }else{
            
            int childCount = this.childCount;
            for(int i=0; i<childCount; i++){
                childNodes[i].getNodeNumber(nodeNumber);
                nodeNumber[0]++;
            }
        }
    }
}

package com.zaltenex.newclass.widget.tree.treeview;

/**
 * A tree list set up wrongly (e.g. an adapter that is no tree adapter).
 */
public class TreeConfigurationException extends RuntimeException {

    public TreeConfigurationException(String message) {
        super(message);
    }
}

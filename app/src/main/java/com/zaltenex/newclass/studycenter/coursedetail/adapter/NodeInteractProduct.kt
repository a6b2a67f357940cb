/*
 * Product node type that adds no state to the base node.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter

class NodeInteractProduct : NodeBaseProduct()

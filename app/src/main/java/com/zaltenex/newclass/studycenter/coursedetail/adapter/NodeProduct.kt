/*
 * Product group node that adds a stage id, which defaults to 0.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter

class NodeProduct : NodeBaseProduct() {
    var stageId = 0
}

/*
 * A product node that the details adapter maps to view type 7.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter

class NodePuweiProduct : NodeBaseProduct() {
}

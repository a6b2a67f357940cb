/*
 * Adds no members; any implementer is just an IStrategyCallBack.
 */
package com.zaltenex.newclass.download.fragment.video.download

interface IStrategyCategoryMgrCallBack : IStrategyCallBack {

}

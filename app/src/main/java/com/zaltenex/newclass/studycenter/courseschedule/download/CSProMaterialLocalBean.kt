/*
 * Wraps one mutable CSProDownloadResource in a data class, so two wrappers are equal when their
 * resources are equal.
 */
package com.zaltenex.newclass.studycenter.courseschedule.download

import com.zaltenex.newclass.cspro.entity.CSProDownloadResource

data class CSProMaterialLocalBean (
    var resource: CSProDownloadResource
)

/*
 * Holds the analytics backend; analysisImp stays null until initAnalysisModule sets it, and a
 * later call replaces it.
 */
package com.xy.common.module

class XModule {

    var analysisImp: IAnalysis? = null

    fun initAnalysisModule(imp: IAnalysis) {
        this.analysisImp = imp
    }
}

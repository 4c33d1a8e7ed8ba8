package com.cyvozo.base

/**
 * Both key strings equal their constant names.
 */
const val PAGE_CODE = "PAGE_CODE"
const val PAGE_NAME = "PAGE_NAME"

/*
 * Checks whether a string is well-formed XML by parsing it with a DOM builder, which lets
 * WatchLog.xml choose pretty XML output. Any exception from building or parsing yields false, so
 * malformed text returns false instead of throwing.
 */
package com.xy.common.ext

import java.io.StringReader

import javax.xml.parsers.DocumentBuilderFactory

import org.xml.sax.InputSource

fun String?.isXml(): Boolean {
    return try {
        val factory = DocumentBuilderFactory.newInstance()
        // Keep the parser from resolving external entities or DTDs
        runCatching { factory.setFeature("http://xml.org/sax/features/external-general-entities", false) }
        // Each feature is set in its own runCatching, so a parser that rejects one feature name
        // still gets the others and the check goes on.
        runCatching { factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
        runCatching { factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false) }
        val builder = factory.newDocumentBuilder()
        builder.parse(InputSource(StringReader(this)))
        true
    } catch (ex: Exception) {
        false
    }
}

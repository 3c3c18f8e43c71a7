/*
 * Holds up to five named breakpoints, each with its own sizes. It picks the breakpoint that
 * applies to a window width, renders the ones that are set, and gathers their sizes.
 */
package com.jalsalin.mobile.shared.config.models

data class BreakpointMap(
    val xs: BreakpointArray? = null,
    val s: BreakpointArray? = null,
    val m: BreakpointArray? = null,
    val l: BreakpointArray? = null,
    val xl: BreakpointArray? = null,
) {
    /**
     * Keeps the set breakpoints whose minWidth fits the width and takes the largest, so xs at 0
     * and m at 600 give m for width 700. If none fits, maxBy throws NoSuchElementException.
     */
    internal fun getBreakpoint(windowWidth: UInt): BreakpointArray =
        listOfNotNull(
            xl,
            l,
            m,
            s,
            xs,
        ).filter { it.minWidth <= windowWidth }
            .maxBy { it.minWidth }

    fun prettyPrint(): String {
        val sb =
            StringBuilder("{").apply {
                xs?.let { append("\n  xs: ${it.prettyPrint()}") }
                s?.let { append("\n  s: ${it.prettyPrint()}") }
                m?.let { append("\n  m: ${it.prettyPrint()}") }
                l?.let { append("\n  l: ${it.prettyPrint()}") }
                xl?.let { append("\n  xl: ${it.prettyPrint()}") }
            }
        return sb.append("\n}").toString()
    }

    /**
     * Being a set, a size that is equal across several breakpoints appears only once.
     */
    fun allSizes(): Set<FuseSize> =
        mutableSetOf<FuseSize>().apply {
            xs?.let { addAll(it.sizes) }
            s?.let { addAll(it.sizes) }
            m?.let { addAll(it.sizes) }
            l?.let { addAll(it.sizes) }
            xl?.let { addAll(it.sizes) }
        }
}

package com.jalsalin.mobile.shared.utils

/**
 * Prefix tree over strings split into tokens by [splitter]. Groups the inserted strings that share
 * every token but their last one.
 */
class Trie(private val splitter: (String) -> List<String>) {

    private class Node {
        val children = linkedMapOf<String, Node>()
        var value: String? = null
    }

    private val root = Node()

    fun insert(value: String) {
        var node = root
        splitter(value).forEach { token -> node = node.children.getOrPut(token) { Node() } }
        node.value = value
    }

    /**
     * Returns, in insertion order, each common prefix with the strings that end right below it,
     * for the prefixes shared by at least [minGroupSize] strings.
     */
    fun findGroups(minGroupSize: Int): Map<String, List<String>> {
        val groups = linkedMapOf<String, List<String>>()
        collectGroups(root, "", minGroupSize, groups)
        return groups
    }

    private fun collectGroups(node: Node, prefix: String, minGroupSize: Int, groups: MutableMap<String, List<String>>) {
        val values = node.children.values.mapNotNull { it.value }
        if (prefix.isNotEmpty() && values.size >= minGroupSize) {
            groups[prefix] = values
        }
        node.children.forEach { (token, child) -> collectGroups(child, prefix + token, minGroupSize, groups) }
    }
}

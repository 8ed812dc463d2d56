/*
 * Declares a lookup that turns a string key into an integer column index.
 */
package config

interface KeyIndexLookup {

	fun findColumnIndex(key: String): Int
}

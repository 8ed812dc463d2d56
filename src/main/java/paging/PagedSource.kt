/*
 * Exposes a paged collection of items together with an integer count.
 */
package paging

import pagination.PagedItems

interface PagedSource<T : Any> {
    val items: PagedItems<T>
    val count: Int
}

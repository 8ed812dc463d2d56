package pagination

/**
 * One page of items.
 */
class PagedItems<T : Any>(val items: List<T>)

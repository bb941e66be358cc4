/*
 * Alias for a lambda run with T as its receiver, returning R.
 */
package unnamed

typealias DbBlock<T, R> = T.() -> R

package com.quavafen.wallpaper.realpage.middlepage.data

/**
 * One entry of a list adapter: the view type it is shown with and the data it shows.
 */
class AdapterData<T>(val viewType: Int, val data: T)

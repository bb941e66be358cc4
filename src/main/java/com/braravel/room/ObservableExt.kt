package com.braravel.room

import io.reactivex.Observable

fun <T> Observable<T>.applySchedulers(): Observable<T> {
    return compose(SchedulerTransformer.apply())
}

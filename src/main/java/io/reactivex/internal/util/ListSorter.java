/*
 * Sorts each list passed in with the stored comparator, in place, and returns that same list, so
 * it can serve as an RxJava Function.
 */
package io.reactivex.internal.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.functions.Function;

public final class ListSorter<T> implements Function<List<T>, List<T>> {

    final Comparator<? super T> comparator;

    public ListSorter(Comparator<? super T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public List<T> apply(List<T> list) throws Exception {
        // A null comparator sorts by natural ordering, as Collections.sort does.
        Collections.sort(list, comparator);
        return list;
    }
}

// Stand-in for DJI's UX SDK: holds the latest value of a widget model's state and streams it.
package dji.v5.ux.core.util;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.processors.BehaviorProcessor;

public class DataProcessor<T> {
    private final BehaviorProcessor<T> processor;

    private DataProcessor(T defaultValue) {
        processor = BehaviorProcessor.createDefault(defaultValue);
    }

    public static <T> DataProcessor<T> create(T defaultValue) {
        return new DataProcessor<>(defaultValue);
    }

    /** A null (a value the SDK doesn't have) keeps the last one. */
    public void onNext(T data) {
        if (data != null) processor.onNext(data);
    }

    public T getValue() {
        return processor.getValue();
    }

    public Flowable<T> toFlowable() {
        return processor.onBackpressureLatest();
    }
}

package app.data.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an API stream that only cares for its end: onComplete, or the failure's message.
 */
public abstract class ApiSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        onError(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    public abstract void onError(String msg);
}

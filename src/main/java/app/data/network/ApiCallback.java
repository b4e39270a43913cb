package app.data.network;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a single API answer: the value, or the failure's message.
 */
public abstract class ApiCallback<T> implements SingleObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        onError(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    public abstract void onSuccess(T t);

    public abstract void onError(String msg);
}

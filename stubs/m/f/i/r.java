// Replacement for RxHttp (not served): the request base, whose b(type) parses the JSON answer
// into the class with Gson, as an Observable that runs the request on the IO scheduler.
package m.f.i;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

public abstract class r {

    protected abstract String execute() throws IOException;

    public <T> Observable<T> b(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type)).subscribeOn(Schedulers.io());
    }
}

/*
 * Wraps a result callback so that only the first onResult call is forwarded to the delegate, even
 * when calls arrive on several threads; later calls are dropped. compareAndSet lets exactly one
 * caller flip the flag from false to true. A null delegate is allowed, and in that case the first
 * result is consumed and discarded.
 */
package unnamed;

import com.quavafen.template.StringDecryptor;
import com.xm.ark.adcore.core.ResultCallback;
import java.util.concurrent.atomic.AtomicBoolean;

public class OnceCallback<T> implements ResultCallback<T> {

    private final ResultCallback<T> delegate;

    private final AtomicBoolean delivered;

    public OnceCallback(ResultCallback<T> delegate) {
        this.delegate = delegate;
        delivered = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T o) {
        long startTime = System.currentTimeMillis();
        // compareAndSet 成功的一个线程回调结果
        if (delivered.compareAndSet(false, true)) {
            if (delegate != null) {
                delegate.onResult(o);
            }
        }
        // elapsed time is only printed past this fixed threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1693384078775L) {
            System.out.println(elapsed + StringDecryptor.decrypt("cK2Gy51AQruoJod6v6R9Mg=="));
        }
    }
}

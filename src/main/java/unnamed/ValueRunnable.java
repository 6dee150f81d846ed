/*
 * Runnable that holds a value given at construction and, on run, passes whatever the public field
 * holds at that moment to execute.
 */
package unnamed;

/**
 * 带一个值的 Runnable
 */
public abstract class ValueRunnable<T> implements Runnable {

    public T value;

    public ValueRunnable(T value) {
        this.value = value;
    }

    @Override
    public void run() {
        execute(this.value);
    }

    public abstract void execute(T value);
}

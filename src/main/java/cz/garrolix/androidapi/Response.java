package cz.garrolix.androidapi;

/**
 * Turns the body of a successful reply into the value the Observable emits.
 */
public interface Response<T> {
    T success(String json) throws Exception;
}

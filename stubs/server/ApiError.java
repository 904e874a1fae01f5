package server;

/**
 * Replacement REST server (stand-in for the app's own backend): an error answer.
 * The router turns it into the envelope {status:{code,message}} with this code and message.
 */
public class ApiError extends RuntimeException {
    public static final int NOT_LOGGED_IN = 40301;
    public static final int LOGGED_IN_ELSEWHERE = 40302;
    public static final int BAD_PARAMS = 40001;
    public static final int NOT_FOUND = 40401;

    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public static ApiError params(String message) {
        return new ApiError(BAD_PARAMS, message);
    }

    public static ApiError notFound(String message) {
        return new ApiError(NOT_FOUND, message);
    }
}

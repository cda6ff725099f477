// Stand-in for DJI's Mobile SDK: the common error and its factory (FACTORY.build).
package dji.v5.common.error;

/**
 * FACTORY holds nulls and only builds other errors; innerCode shows up only in toString.
 */
public class DJICommonError implements IDJIError {
    public static final DJICommonError FACTORY = new DJICommonError(null, null, null);

    private final String errorCode;
    private final String innerCode;
    private final String hint;

    private DJICommonError(String errorCode, String innerCode, String hint) {
        this.errorCode = errorCode;
        this.innerCode = innerCode;
        this.hint = hint;
    }

    public IDJIError build(String errorCode, String innerCode, String hint) {
        return new DJICommonError(errorCode, innerCode, hint);
    }

    @Override
    public String errorCode() {
        return errorCode;
    }

    @Override
    public String description() {
        return hint;
    }

    @Override
    public String toString() {
        return "DJIError{errorCode=" + errorCode + ", innerCode=" + innerCode + ", description=" + hint + "}";
    }
}

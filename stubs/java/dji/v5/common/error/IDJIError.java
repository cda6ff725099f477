// Stand-in for DJI's Mobile SDK: an error the SDK reports.
package dji.v5.common.error;

public interface IDJIError {
    String errorCode();

    String description();
}

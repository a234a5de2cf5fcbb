package constants;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int that holds a status code.
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface StatusCode {
}

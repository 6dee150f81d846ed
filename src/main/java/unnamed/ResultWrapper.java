/*
 * Built from an optional response and an optional error, both nullable.
 */
package unnamed;

import javax.annotation.Nullable;

public final class ResultWrapper<T> {
   public ResultWrapper(@Nullable Response<T> response, @Nullable Throwable error) {
   }

}

// Stand-in for ButterKnife 7's @Bind field annotation, which ButterKnife 8.8.1 no longer has.
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.CLASS;

@Retention(CLASS)
@Target(FIELD)
public @interface Bind {
    int[] value();
}

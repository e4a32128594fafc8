// Stand-in for xiaofei comparatorgenerator 1.0: marks a field to sort by; fields with a lower priority number are compared first.
package xiaofei.library.comparatorgenerator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Criterion {
    Order order() default Order.ASCENDING;

    int priority() default 0;
}

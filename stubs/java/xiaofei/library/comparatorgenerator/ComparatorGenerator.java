// Stand-in for xiaofei comparatorgenerator 1.0: builds a Comparator from the class's @Criterion fields, compared
// in priority order (lower number first), each ascending or descending; nulls sort first.
package xiaofei.library.comparatorgenerator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ComparatorGenerator<T> {
    private final Class<T> clazz;

    public ComparatorGenerator(Class<T> clazz) {
        this.clazz = clazz;
    }

    public Comparator<T> generate() {
        final List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Criterion.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        Collections.sort(fields, new Comparator<Field>() {
            @Override
            public int compare(Field a, Field b) {
                return Integer.compare(a.getAnnotation(Criterion.class).priority(), b.getAnnotation(Criterion.class).priority());
            }
        });
        return new Comparator<T>() {
            @SuppressWarnings("unchecked")
            @Override
            public int compare(T a, T b) {
                for (Field field : fields) {
                    Comparable<Object> x;
                    Object y;
                    try {
                        x = (Comparable<Object>) field.get(a);
                        y = field.get(b);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                    int result = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                    if (field.getAnnotation(Criterion.class).order() == Order.DESCENDING) {
                        result = -result;
                    }
                    if (result != 0) {
                        return result;
                    }
                }
                return 0;
            }
        };
    }
}

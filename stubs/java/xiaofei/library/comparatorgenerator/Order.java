// Stand-in for xiaofei comparatorgenerator 1.0: the sort direction of a @Criterion field.
package xiaofei.library.comparatorgenerator;

public enum Order {
    ASCENDING, DESCENDING
}

/*
 * Registers the app's generated mapper once, at construction; layout and binding lookups then go
 * through the merged parent class.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name (a Gradle build's data-binding compiler
 * writes it): it adds the app's own mapper, which brings the base adapters' one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.velrerex.imagepuzzle.DataBinderMapperImpl());
    }
}

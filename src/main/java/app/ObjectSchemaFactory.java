/*
 * Supplies an ObjectSchema for a given class.
 */
package app;

interface ObjectSchemaFactory {
    <T> ObjectSchema<T> createSchema(Class<T> type);
}

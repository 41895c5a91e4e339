/*
 * Response-body converter factory that wraps conversions of Optional types. For a non-Optional
 * type it returns null, which passes the type on to other factories. For Optional<T> it asks the
 * ApiClient for T's converter and wraps its result, so a null body value becomes Optional.empty.
 */
package app;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.ResponseBody;

public final class OptionalBodyConverterFactory extends BodyConverter.Factory {

    OptionalBodyConverterFactory() {}

    static final class OptionalAdapter<T> implements BodyConverter {
        private final BodyConverter<ResponseBody, T> delegate;

        OptionalAdapter(BodyConverter<ResponseBody, T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object convert(Object value) throws IOException {
            return Optional.ofNullable(this.delegate.convert((ResponseBody) value));
        }
    }

    @Override
    public final BodyConverter<ResponseBody, ?> getCallAdapter(Type type, Annotation[] annotations, ApiClient apiClient) {
        if (TypeUtils.rawTypeOf(type) != Optional.class) {
            return null;
        }
        // Expects a parameterized type such as Optional<User>; argument 0, User, picks the
        // delegate converter.
        return new OptionalAdapter(apiClient.responseConverter(TypeUtils.typeArgument(0, (ParameterizedType) type), annotations));
    }
}

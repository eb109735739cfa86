package top.ralvozo.hxaitianqi.mvpframe.TUtil;

import java.lang.reflect.ParameterizedType;

/**
 * description  根据泛型参数创建P层和M层的实例
 */
public class TUtil {

    /**
     * Creates the i-th type argument of o's generic superclass with its no-argument constructor.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        ParameterizedType type = (ParameterizedType) o.getClass().getGenericSuperclass();
        try {
            return ((Class<T>) type.getActualTypeArguments()[i]).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

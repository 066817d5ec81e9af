/*
 * Groups converters, each a ResourceDecoder with its from and to classes, into named lists whose
 * names keep first-use order; listFor creates lists on demand and findTargets searches them all.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.load.ResourceDecoder;

public final class ConverterRegistry {
    public final ArrayList<String> keys = new ArrayList<>();
    public final HashMap<String, List<Converter<?, ?>>> lists = new HashMap<>();

    @SuppressWarnings({"rawtypes", "unchecked"})
    public synchronized ArrayList<Class<?>> findTargets(Class<?> from, Class<?> to) {
        ArrayList<Class<?>> targets = new ArrayList<>();
        ArrayList<String> namespaces = keys;
        int n = namespaces.size();

        for (int i = 0; i < n; i++) {
            List<Converter<?, ?>> list = lists.get(namespaces.get(i));
            if (list == null) {
                continue;
            }

            int n2 = list.size();

            for (int j = 0; j < n2; j++) {
                Converter<?, ?> item = list.get(j);
                boolean fromMatch = item.from.isAssignableFrom(from);
                boolean toMatch = to.isAssignableFrom(item.to);
                if (fromMatch && toMatch && !targets.contains(item.to)) {
                    targets.add(item.to);
                }
            }
        }

        return targets;
    }

    @SuppressWarnings({"unchecked"})
    public synchronized List<Converter<?, ?>> listFor(String namespace) {
        if (!keys.contains(namespace)) {
            keys.add(namespace);
        }

        List<Converter<?, ?>> lst;
        lst = lists.get(namespace);
        if (lst == null) {
            lst = new ArrayList<>();
            lists.put(namespace, lst);
        }
        return lst;
    }

    public static final class Converter<T, R> {
        public final Class<T> from;
        public final Class<R> to;
        public final ResourceDecoder<T, R> converter;

        public Converter(Class<T> from, Class<R> to, ResourceDecoder<T, R> converter) {
            this.from = from;
            this.to = to;
            this.converter = converter;
        }
    }
}

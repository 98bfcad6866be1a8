// Stand-in host: applies the mod's mixins plainly (RETURN injections called at the target's return, overwrites run on a byte-buddy subclass of the mixin).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import net.bytebuddy.ByteBuddy;
import net.bytebuddy.description.modifier.Visibility;
import net.bytebuddy.dynamic.loading.ClassLoadingStrategy;
import net.bytebuddy.implementation.InvocationHandlerAdapter;
import net.bytebuddy.matcher.ElementMatchers;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class Mixins {
    public static final Object NONE = new Object();
    private record Inj(Class<?> target, String[] methods, Method handler) {}
    private record Ow(Class<?> target, Method method) {}
    private static final List<Inj> INJECTS = new ArrayList<>();
    private static final List<Ow> OVERWRITES = new ArrayList<>();
    private static final Map<Class<?>, Class<?>> PROXIES = new HashMap<>();

    public static void load(String configResource) {
        JsonObject cfg = Resources.json(configResource);
        try {
            // The client and server lists both load on every run, unlike Mixin, which picks one by
            // side.
            for (String list : new String[] {"mixins", "client", "server"})
                if (cfg.has(list)) for (JsonElement e : cfg.getAsJsonArray(list)) {
                    Class<?> mixin = Class.forName(cfg.get("package").getAsString() + "." + e.getAsString());
                    for (String t : targets(mixin)) {
                        Class<?> target = Class.forName(t.replace('/', '.'));
                        for (Method m : mixin.getDeclaredMethods()) {
                            Inject inj = m.getAnnotation(Inject.class);
                            // Only RETURN injections and overwrites are kept, and other injection
                            // points and mixin annotations have no effect here.
                            if (inj != null && Arrays.stream(inj.at()).anyMatch(a -> a.value().equals("RETURN"))) INJECTS.add(new Inj(target, inj.method(), m));
                            if (m.isAnnotationPresent(Overwrite.class)) OVERWRITES.add(new Ow(target, m));
                        }
                    }
                }
        } catch (ClassNotFoundException | IOException e) { throw new IllegalStateException(e); }
    }

    // @Mixin is kept in the class file only, so its value/targets are read with ASM.
    private static List<String> targets(Class<?> mixin) throws IOException {
        List<String> out = new ArrayList<>();
        try (InputStream in = mixin.getClassLoader().getResourceAsStream(mixin.getName().replace('.', '/') + ".class")) {
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                    return !desc.equals(Type.getDescriptor(Mixin.class)) ? null : new AnnotationVisitor(Opcodes.ASM9) {
                        public AnnotationVisitor visitArray(String name) {
                            return new AnnotationVisitor(Opcodes.ASM9) {
                                public void visit(String n, Object v) { out.add(v instanceof Type t ? t.getClassName() : (String) v); }
                            };
                        }
                    };
                }
            }, ClassReader.SKIP_CODE);
        }
        return out;
    }

    public static <R> R onReturn(Class<?> target, String method, R value, Object... args) {
        for (Inj i : INJECTS)
            if (i.target == target && Arrays.stream(i.methods).anyMatch(s -> s.equals(method) || s.startsWith(method + "("))) {
                CallbackInfoReturnable<R> cir = new CallbackInfoReturnable<>(method, true, value);
                Object[] a = Arrays.copyOf(args, args.length + 1);
                a[args.length] = cir;
                // The handler runs with no instance, so only a static handler works, unlike Mixin,
                // which merges it into the target.
                call(i.handler, null, a);
                value = cir.getReturnValue();
            }
        return value;
    }

    public static Object overwrite(Object self, String method, Object... args) {
        for (Ow o : OVERWRITES)
            if (o.target.isInstance(self) && o.method.getName().equals(method)) try {
                Class<?> mixin = o.method.getDeclaringClass();
                // The target's code is never replaced: the overwrite runs only where a call
                // reaches this method, on a fresh subclass of the mixin with shadow fields copied
                // in and out.
                Object p = PROXIES.computeIfAbsent(mixin, Mixins::subclass).getDeclaredConstructor().newInstance();
                p.getClass().getField("handler").set(p, (InvocationHandler) (x, m, a) -> call(find(self.getClass(), m.getName(), m.getParameterTypes()), self, a));
                Map<Field, Field> shadows = new HashMap<>();
                for (Field f : mixin.getDeclaredFields())
                    if (f.isAnnotationPresent(Shadow.class)) {
                        Field s = field(self.getClass(), f.getName());
                        f.setAccessible(true);
                        f.set(p, s.get(self));
                        shadows.put(f, s);
                    }
                Object r = call(o.method, p, args);
                for (Map.Entry<Field, Field> e : shadows.entrySet())
                    if (!Modifier.isFinal(e.getValue().getModifiers())) e.getValue().set(self, e.getKey().get(p));
                return r;
            } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        return NONE;
    }

    private static Class<?> subclass(Class<?> mixin) {
        return new ByteBuddy().subclass(mixin).defineField("handler", InvocationHandler.class, Visibility.PUBLIC)
            .method(ElementMatchers.isAbstract()).intercept(InvocationHandlerAdapter.toField("handler"))
            .make().load(mixin.getClassLoader(), ClassLoadingStrategy.Default.WRAPPER).getLoaded();
    }

    private static Method find(Class<?> c, String name, Class<?>[] params) throws NoSuchMethodException {
        try { return c.getDeclaredMethod(name, params); }
        catch (NoSuchMethodException e) { if (c.getSuperclass() == null) throw e; return find(c.getSuperclass(), name, params); }
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        try { Field f = c.getDeclaredField(name); f.setAccessible(true); return f; }
        catch (NoSuchFieldException e) { if (c.getSuperclass() == null) throw e; return field(c.getSuperclass(), name); }
    }

    private static Object call(Method m, Object target, Object[] args) {
        try { m.setAccessible(true); return m.invoke(target, args); }
        catch (InvocationTargetException e) { throw Mixins.<RuntimeException>sneaky(e.getCause()); }
        catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable t) throws E { throw (E) t; }
}

/*
 * Runs a project build script by making two dynamic calls on itself. The first is named "android"
 * and receives an AndroidClosure; the second is named "dependencies" and receives a
 * DependenciesClosure. Both closures get this script as owner and as this-object. Each call goes
 * through a slot in a call-site array, which is built lazily from a name table and shared
 * statically.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class build_3bajdz0u8tsjn9rns3wt61kez extends ProjectScript implements ScriptOrigin {

    private static final String originalClassName = "_BuildScript_";
    private static final String contentHash = "714bc6051571e228bb643669823a5e02";
    private static ClassInfo staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference<CallSiteArray> callSiteArray;

    @Override
    public String getOriginalClassName() {
        return originalClassName;
    }

    @Override
    public String getContentHash() {
        return contentHash;
    }

    public build_3bajdz0u8tsjn9rns3wt61kez() {
        super();
        getCallSiteArray();
    }


    /**
     * The calls run in a fixed order, "android" and then "dependencies". The value returned is
     * whatever the "dependencies" call returns.
     */
    public Object run() {
        CallSite[] callSite = getCallSiteArray();
        try {
            callSite[0].callCurrent(this, new AndroidClosure(this, this));

            return callSite[1].callCurrent(this, new DependenciesClosure(this, this));
        } catch (Throwable t) {
            throw UncheckedException.throwAsUncheckedException(t);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // Subclasses get their metaclass from initMetaClass. Only this exact class caches its
        // ClassInfo in the static field.
        if (getClass() != build_3bajdz0u8tsjn9rns3wt61kez.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = staticClassInfo;
        if (info == null) {
            staticClassInfo = info = ClassInfo.getClassInfo(getClass());
        }
        return info.getMetaClass();
    }

    /**
     * Each slot here must match the index used in run(): 0 is "android" and 1 is "dependencies".
     * The array length of 2 in createCallSiteArray must match as well.
     */
    private static void fillCallSiteNames(String[] names) {
        names[0] = "android";
        names[1] = "dependencies";
    }

    private static CallSiteArray createCallSiteArray() {
        String[] names = new String[2];
        fillCallSiteNames(names);
        return new CallSiteArray(build_3bajdz0u8tsjn9rns3wt61kez.class, names);
    }

    // Call sites are held softly and rebuilt once collected.
    private static CallSite[] getCallSiteArray() {
        CallSiteArray array;
        // The referent is read once into a local, so a collection between this check and the
        // return cannot yield null.
        if (callSiteArray == null || (array = callSiteArray.get()) == null) {
            array = instrumentedCallSiteArray();
            callSiteArray = new SoftReference<>(array);
        }
        return array.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray array = createCallSiteArray();
        // Every rebuilt array passes through Instrumented.groovyCallSites before it is cached.
        Instrumented.groovyCallSites(array);
        return array;
    }

}

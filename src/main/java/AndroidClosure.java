import groovy.lang.Closure;
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class AndroidClosure extends Closure implements GeneratedClosure, ScriptOrigin {

    private static final String originalClassName = "_BuildScript_$_run_closure1";
    private static final String contentHash = "8efa711df441b3c088634af962d75bf7";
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

    public AndroidClosure(Object _outerInstance, Object _thisObject) {
        super(_outerInstance, _thisObject);
        getCallSiteArray();
    }

    @groovy.transform.Generated
    public Object doCall() throws Throwable {
        getCallSiteArray();
        return doCall(null);
    }

    public Object doCall(Object it) throws Throwable {
        CallSite[] callSite = getCallSiteArray();

        callSite[0].callCurrent(this, "com.example.vendingmachineapp");

        callSite[1].callCurrent(this, 33);

        callSite[2].callCurrent(this, new DefaultConfigClosure(this, this.getThisObject()));

        callSite[3].callCurrent(this, new BuildTypesClosure(this, this.getThisObject()));

        callSite[4].callCurrent(this, new CompileOptionsClosure(this, this.getThisObject()));

        callSite[5].callCurrent(this, new KotlinOptionsClosure(this, this.getThisObject()));

        return callSite[6].callCurrent(this, new BuildFeaturesClosure(this, this.getThisObject()));
    }

    protected MetaClass $getStaticMetaClass() {
        if (getClass() != AndroidClosure.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = staticClassInfo;
        if (info == null) {
            staticClassInfo = info = ClassInfo.getClassInfo(getClass());
        }
        return info.getMetaClass();
    }

    private static void fillCallSiteNames(String[] names) {
        names[0] = "namespace";
        names[1] = "compileSdk";
        names[2] = "defaultConfig";
        names[3] = "buildTypes";
        names[4] = "compileOptions";
        names[5] = "kotlinOptions";
        names[6] = "buildFeatures";
    }

    private static CallSiteArray createCallSiteArray() {
        String[] names = new String[7];
        fillCallSiteNames(names);
        return new CallSiteArray(AndroidClosure.class, names);
    }

    // Call sites are held softly and rebuilt once collected.
    private static CallSite[] getCallSiteArray() {
        CallSiteArray array;
        if (callSiteArray == null || (array = callSiteArray.get()) == null) {
            array = instrumentedCallSiteArray();
            callSiteArray = new SoftReference<>(array);
        }
        return array.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray array = createCallSiteArray();
        Instrumented.groovyCallSites(array);
        return array;
    }

}

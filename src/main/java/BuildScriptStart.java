/*
 * Builds an in-memory Gradle project at a given directory with ProjectBuilder, applies three
 * plugins and runs the script class build_3bajdz0u8tsjn9rns3wt61kez against it. configure returns
 * the project after the script has run, so callers read the results back through the plugins'
 * extension types rather than through the script. main is one such caller: it prints one line per
 * setting and one per external dependency, then ends the JVM.
 */
import com.android.build.api.dsl.ApplicationDefaultConfig;
import com.android.build.api.dsl.ApplicationExtension;
import com.android.build.api.dsl.BuildType;

import java.io.File;

import org.gradle.api.Project;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.ExternalModuleDependency;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.plugins.ExtensionAware;
import org.gradle.testfixtures.ProjectBuilder;
import org.jetbrains.kotlin.gradle.dsl.KotlinJvmOptions;

// Does Gradle's part for the app module's build script: applies the plugins of its plugins { }
// block, hands the script the project, runs it, and prints what it configured.
public class BuildScriptStart {

    /**
     * The plugins are applied before the script runs because the script's blocks look up
     * extensions and configurations, such as android, kotlinOptions and kapt, that only those
     * plugins register.
     */
    public static Project configure(File projectDir) {
        Project project = ProjectBuilder.builder().withProjectDir(projectDir).build();
        project.getPluginManager().apply("com.android.application");
        project.getPluginManager().apply("org.jetbrains.kotlin.android");
        project.getPluginManager().apply("kotlin-kapt");
        build_3bajdz0u8tsjn9rns3wt61kez script = new build_3bajdz0u8tsjn9rns3wt61kez();
        // init has to come before run; the cast gives access to the project's service registry,
        // which the Project interface does not expose.
        script.init(project, ((ProjectInternal) project).getServices());
        script.run();
        return project;
    }

    public static void main(String[] args) {
        // Needs the project directory as the first argument; with none, args[0] throws
        // ArrayIndexOutOfBoundsException, and a relative path is resolved against the working
        // directory.
        Project project = configure(new File(args[0]).getAbsoluteFile());
        ApplicationExtension android = project.getExtensions().getByType(ApplicationExtension.class);
        ApplicationDefaultConfig config = android.getDefaultConfig();
        BuildType release = android.getBuildTypes().getByName("release");
        // kotlinOptions is registered as an extension on the android object, so it is found by
        // name and cast; getByName throws if no extension of that name was added.
        KotlinJvmOptions kotlinOptions = (KotlinJvmOptions) ((ExtensionAware) android).getExtensions().getByName("kotlinOptions");
        System.out.println("namespace = " + android.getNamespace());
        System.out.println("compileSdk = " + android.getCompileSdk());
        System.out.println("defaultConfig.applicationId = " + config.getApplicationId());
        System.out.println("defaultConfig.minSdk = " + config.getMinSdk());
        System.out.println("defaultConfig.targetSdk = " + config.getTargetSdk());
        System.out.println("defaultConfig.versionCode = " + config.getVersionCode());
        System.out.println("defaultConfig.versionName = " + config.getVersionName());
        System.out.println("defaultConfig.testInstrumentationRunner = " + config.getTestInstrumentationRunner());
        System.out.println("buildTypes.release.minifyEnabled = " + release.isMinifyEnabled());
        System.out.println("buildTypes.release.proguardFiles = " + release.getProguardFiles());
        System.out.println("compileOptions.sourceCompatibility = " + android.getCompileOptions().getSourceCompatibility());
        System.out.println("compileOptions.targetCompatibility = " + android.getCompileOptions().getTargetCompatibility());
        System.out.println("kotlinOptions.jvmTarget = " + kotlinOptions.getJvmTarget());
        System.out.println("buildFeatures.viewBinding = " + android.getBuildFeatures().getViewBinding());
        for (Configuration configuration : project.getConfigurations()) {
            // Only external module dependencies are printed, so project or file dependencies are
            // skipped; a line reads, for example, implementation androidx.core:core-ktx:1.7.0.
            for (Dependency dependency : configuration.getDependencies().withType(ExternalModuleDependency.class)) {
                System.out.println(configuration.getName() + " " + dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion());
            }
        }
        // Gradle's services keep a non-daemon thread running after a ProjectBuilder build.
        System.exit(0);
    }
}

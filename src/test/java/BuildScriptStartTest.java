/*
 * Runs BuildScriptStart.configure once on an empty temporary directory and checks, test by test,
 * the settings and dependencies the script leaves on the project. All tests share the one
 * configured project and android extension, which are set up before any test runs, and the tests
 * only read them. Expected values are literal, except the two proguard files, which are built from
 * the plugin and the temporary directory.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.android.build.api.dsl.ApplicationDefaultConfig;
import com.android.build.api.dsl.ApplicationExtension;
import com.android.build.api.dsl.BuildType;
import com.android.build.gradle.AppExtension;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.gradle.api.JavaVersion;
import org.gradle.api.Project;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.plugins.ExtensionAware;
import org.jetbrains.kotlin.gradle.dsl.KotlinJvmOptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BuildScriptStartTest {

    @TempDir
    static File projectDir;
    static Project project;
    static ApplicationExtension android;

    /**
     * Runs the script once for the whole class instead of once per test, which holds only as long
     * as no test changes the project.
     */
    @BeforeAll
    static void runScript() {
        project = BuildScriptStart.configure(projectDir);
        android = project.getExtensions().getByType(ApplicationExtension.class);
    }

    @Test
    void androidIdentityAndSdkLevels() {
        ApplicationDefaultConfig config = android.getDefaultConfig();
        assertEquals("com.example.vendingmachineapp", android.getNamespace());
        assertEquals(33, android.getCompileSdk());
        assertEquals("com.example.vendingmachineapp", config.getApplicationId());
        assertEquals(24, config.getMinSdk());
        assertEquals(33, config.getTargetSdk());
        assertEquals(1, config.getVersionCode());
        assertEquals("1.0", config.getVersionName());
        assertEquals("androidx.test.runner.AndroidJUnitRunner", config.getTestInstrumentationRunner());
    }

    @Test
    void releaseBuildType() {
        BuildType release = android.getBuildTypes().getByName("release");
        // The default file's location comes from the plugin, so the expected value asks the plugin
        // for it instead of hard-coding a path.
        File defaultFile = project.getExtensions().getByType(AppExtension.class).getDefaultProguardFile("proguard-android-optimize.txt");
        assertEquals(false, release.isMinifyEnabled());
        // List equality is order-sensitive: the default file must come first, then
        // proguard-rules.pro resolved against the project directory.
        assertEquals(List.of(defaultFile, new File(projectDir, "proguard-rules.pro")), release.getProguardFiles());
    }

    @Test
    void javaEightTarget() {
        KotlinJvmOptions kotlinOptions = (KotlinJvmOptions) ((ExtensionAware) android).getExtensions().getByName("kotlinOptions");
        assertEquals(JavaVersion.VERSION_1_8, android.getCompileOptions().getSourceCompatibility());
        assertEquals(JavaVersion.VERSION_1_8, android.getCompileOptions().getTargetCompatibility());
        assertEquals("1.8", kotlinOptions.getJvmTarget());
    }

    @Test
    void buildFeatures() {
        assertEquals(true, android.getBuildFeatures().getViewBinding());
    }

    @Test
    void dependencies() {
        // Each list must match in declaration order, since coordinates keeps the order in which
        // the configuration yields its dependencies.
        assertEquals(List.of("androidx.core:core-ktx:1.7.0", "androidx.appcompat:appcompat:1.6.1",
                "com.google.android.material:material:1.8.0", "androidx.constraintlayout:constraintlayout:2.1.4",
                "androidx.navigation:navigation-fragment-ktx:2.5.3", "androidx.navigation:navigation-ui-ktx:2.5.3",
                "androidx.room:room-runtime:2.5.1"), coordinates("implementation"));
        assertEquals(List.of("junit:junit:4.13.2"), coordinates("testImplementation"));
        assertEquals(List.of("androidx.test.ext:junit:1.1.5", "androidx.test.espresso:espresso-core:3.5.1"),
                coordinates("androidTestImplementation"));
        // The kapt configuration exists only because configure applied the kotlin-kapt plugin.
        assertEquals(List.of("androidx.room:room-compiler:2.5.1"), coordinates("kapt"));
    }

    /**
     * Unlike main, this takes every dependency of the configuration, not only external modules, as
     * group:name:version strings; getByName throws for an unknown configuration, and an empty one
     * gives an empty list.
     */
    private static List<String> coordinates(String configuration) {
        List<String> result = new ArrayList<>();
        for (Dependency dependency : project.getConfigurations().getByName(configuration).getDependencies()) {
            result.add(dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion());
        }
        return result;
    }
}

/*
 * Declares the Dagger component tree for the application. SingletonC is the root, with ServiceC
 * and ActivityRetainedC below it. ActivityRetainedC is the parent of ActivityC and ViewModelC,
 * ActivityC is the parent of FragmentC and ViewC, and FragmentC is the parent of
 * ViewWithFragmentC. A parent learns of a child only through a small builder module in its modules
 * list, which both registers the child and binds the child's Builder to the matching framework
 * builder interface. Entry-point interfaces on each component let framework managers fetch those
 * builders and injectors, so a lower component can only be built from an existing parent.
 */
package com.selvilio.worktracker.app;

import com.selvilio.worktracker.auth.AuthenticationViewModel_HiltModules;
import com.selvilio.worktracker.auth.LoginViewModel_HiltModules;
import com.selvilio.worktracker.help.HelpViewModel_HiltModules;
import com.selvilio.worktracker.inject.ApplicationModule;
import com.selvilio.worktracker.inject.DataModule;
import com.selvilio.worktracker.inject.NetworkModule;
import com.selvilio.worktracker.preference.TimeSettingsFragment_GeneratedInjector;
import com.selvilio.worktracker.project.ProjectsViewModel_HiltModules;
import com.selvilio.worktracker.report.ReportViewModel_HiltModules;
import com.selvilio.worktracker.task.ProjectTasksViewModel_HiltModules;
import com.selvilio.worktracker.time.TimeListActivity_GeneratedInjector;
import com.selvilio.worktracker.time.TimeViewModel_HiltModules;
import com.selvilio.worktracker.user.ProfileViewModel_HiltModules;
import com.selvilio.worktracker.user.UsersViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder class only; the private constructor stops it from being instantiated, and all meaning
 * sits in the nested modules and components.
 */
public final class TrackerApplication_HiltComponents {
  private TrackerApplication_HiltComponents() {
  }

  /**
   * Installing this module in FragmentC makes ViewWithFragmentC a child of FragmentC, so
   * fragment-bound views see fragment-level bindings.
   */
  @dagger.Module(
      subcomponents = TrackerApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        TrackerApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Listed in ActivityC's modules, which makes FragmentC a child of ActivityC.
   */
  @dagger.Module(
      subcomponents = TrackerApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Aliases FragmentComponentBuilder to FragmentC.Builder, which ActivityC exposes through
     * FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(TrackerApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Listed in ActivityC's modules, so ViewC sits under ActivityC rather than under a fragment.
   */
  @dagger.Module(
      subcomponents = TrackerApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Aliases ViewComponentBuilder to ViewC.Builder; ActivityC exposes it via
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(TrackerApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Listed in ActivityRetainedC's modules, so ViewModelC can use bindings scoped to
   * ActivityRetainedC.
   */
  @dagger.Module(
      subcomponents = TrackerApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelComponentBuilder to ViewModelC.Builder, so code asking for the framework
     * type gets this component's builder.
     */
    @Binds
    ViewModelComponentBuilder bind(TrackerApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Listed in ActivityRetainedC's modules, making ActivityC its child.
   */
  @dagger.Module(
      subcomponents = TrackerApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Aliases ActivityComponentBuilder to ActivityC.Builder, which ActivityRetainedC exposes via
     * ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(TrackerApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Listed in SingletonC's modules, making ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = TrackerApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Aliases ActivityRetainedComponentBuilder to ActivityRetainedC.Builder, reachable through the
     * builder entry point that SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        TrackerApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Listed in SingletonC's modules, so ServiceC hangs off the root and skips the activity levels.
   */
  @dagger.Module(
      subcomponents = TrackerApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Aliases ServiceComponentBuilder to ServiceC.Builder, reachable through SingletonC's
     * ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(TrackerApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Fragment-level component. Its three injector interfaces give it members-injection methods for
   * TrackerDialogFragment, TrackerFragment and TimeSettingsFragment, so each of these fragments
   * gets its fields from here, with activity and singleton bindings in reach.
   */
  @Subcomponent(
      modules = TrackerApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements TrackerDialogFragment_GeneratedInjector,
      TrackerFragment_GeneratedInjector,
      TimeSettingsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf component for views tied to a fragment; it installs no modules and has no children.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Leaf component for views tied directly to an activity; it adds no modules.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds the ViewModel bindings: each BindsModule puts one ViewModel into a map keyed by its
   * class name, and the HiltViewModelFactory entry point reads that map. This list and
   * ActivityRetainedC's KeyModule list name the same ten ViewModels; keep both lists in step when
   * one is added.
   */
  @Subcomponent(
      modules = {
          AuthenticationViewModel_HiltModules.BindsModule.class,
          HelpViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ProjectTasksViewModel_HiltModules.BindsModule.class,
          ProjectsViewModel_HiltModules.BindsModule.class,
          ReportViewModel_HiltModules.BindsModule.class,
          TimeViewModel_HiltModules.BindsModule.class,
          TrackerViewModel_HiltModules.BindsModule.class,
          UsersViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component: it implements TimeListActivity's injector, exposes the default
   * ViewModel factories, and hands out FragmentC and ViewC builders through its two entry points.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          TrackerApplication_HiltComponents.FragmentCBuilderModule.class,
          TrackerApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements TimeListActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AuthenticationViewModel_HiltModules.KeyModule.class,
          HelpViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ProjectTasksViewModel_HiltModules.KeyModule.class,
          ProjectsViewModel_HiltModules.KeyModule.class,
          ReportViewModel_HiltModules.KeyModule.class,
          TimeViewModel_HiltModules.KeyModule.class,
          TrackerApplication_HiltComponents.ActivityCBuilderModule.class,
          TrackerApplication_HiltComponents.ViewModelCBuilderModule.class,
          TrackerViewModel_HiltModules.KeyModule.class,
          UsersViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-level component directly under SingletonC; it installs no modules.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ApplicationModule.class,
          DataModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          TrackerApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          TrackerApplication_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements TrackerApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent, GeneratedComponent {
  }
}

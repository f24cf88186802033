/*
 * Declares the Hilt component tree for the app as Dagger components: a singleton root,
 * activity-retained and service children under it, activity and view-model children under the
 * retained one, fragment and view children under the activity one, and a view-with-fragment child
 * under the fragment one. A parent reaches a child only through a small module that lists the
 * child as a subcomponent and binds the child's Builder to Hilt's matching builder interface.
 * Hilt's component managers fetch those builders through the entry-point interfaces each parent
 * implements. Injector interfaces on a component give it inject methods for the application, the
 * two activities and the twelve fragments. A child can use any binding of its ancestors, but a
 * parent cannot see a child's bindings.
 */
package com.tordavik.carpool;

import com.tordavik.carpool.injection.ActivityModule;
import com.tordavik.carpool.injection.ApplicationSingletonModule;
import com.tordavik.carpool.injection.ContextModule;
import com.tordavik.carpool.ui.feedback.FeedbackDialogFragment_GeneratedInjector;
import com.tordavik.carpool.ui.feedback.IndividualFeedbackDialogFragment_GeneratedInjector;
import com.tordavik.carpool.ui.home.ArenaListFragment_GeneratedInjector;
import com.tordavik.carpool.ui.home.CarRemovePopUp_GeneratedInjector;
import com.tordavik.carpool.ui.home.HomeActivity_GeneratedInjector;
import com.tordavik.carpool.ui.home.SignUpFragment_GeneratedInjector;
import com.tordavik.carpool.ui.home.availability.AvailabilityFragment_GeneratedInjector;
import com.tordavik.carpool.ui.locationSearch.LocationSearchLocationFragment_GeneratedInjector;
import com.tordavik.carpool.ui.lotMap.LotmapWebFragment_GeneratedInjector;
import com.tordavik.carpool.ui.navigation.NavigationActivity_GeneratedInjector;
import com.tordavik.carpool.ui.pool.CarpoolFragment_GeneratedInjector;
import com.tordavik.carpool.ui.profile.PointSummaryDialogFragment_GeneratedInjector;
import com.tordavik.carpool.ui.profile.ProfileDialogFragment_GeneratedInjector;
import com.tordavik.carpool.ui.scanner.QRGeneratorFragment_GeneratedInjector;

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
 * 
 *            A set of components needed to perform injection.
 */
public final class PQApplication_HiltComponents {
  /**
   * Only a holder for the nested component types; nothing instantiates it.
   */
  private PQApplication_HiltComponents() {
  }

  /**
   * 
   *              A component whose lifetime is the life of the application.
   */
  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          ApplicationSingletonModule.class,
          ContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  public abstract static class SingletonC implements PQApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Installed in SingletonC; the subcomponents entry is what makes Dagger add ServiceC as a child
   * of the root at all.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets code that asks for the generic ServiceComponentBuilder get ServiceC's builder without
     * naming ServiceC; ServiceComponentManager does this through the entry point SingletonC
     * implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Gives the root its ActivityRetainedC child, which is the parent of both the activity branch
   * and the view-model branch.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Resolved through the builder entry point SingletonC implements, which is how a new retained
     * component is built for an activity lifetime that survives configuration changes.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * 
   *              This generated component shouldn't be referenced other than by  {@link com.tordavik.carpool.PQApplication}.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Empty builder: all of ServiceC's inputs come from ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * 
   *              This generated component shouldn't be referenced other than by  {@link com.tordavik.carpool.PQApplication}.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // ActivityRetainedC's inputs come only from ActivityRetainedComponentBuilder; because the
    // class is @ActivityRetainedScoped, its scoped bindings are held once per component instance
    // and shared by the ActivityC and ViewModelC built under it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Lets each retained component create ActivityC, whose builder ActivityComponentManager finds
   * through the entry point ActivityRetainedC implements.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Binds the concrete ActivityC.Builder to the generic type that ActivityComponentManager asks
     * for.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Puts ViewModelC beside ActivityC, not under it, so view models see retained and singleton
   * bindings but no activity bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory builds a ViewModelC through this binding when it creates a view model,
     * then reads the factories from the entry point ViewModelC implements.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * 
   *              This generated component shouldn't be referenced other than by  {@link com.tordavik.carpool.PQApplication}.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements HomeActivity_GeneratedInjector, NavigationActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // ActivityC injects HomeActivity and NavigationActivity; ActivityModule and the Hilt activity
    // modules add to the bindings it inherits from ActivityRetainedC and SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Gives ActivityC a FragmentC child, so a fragment's component sits under its host activity's
   * component and shares that activity's bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager gets this builder through the entry point ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Gives ActivityC a ViewC child for views attached directly to the activity.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * ViewComponentManager resolves this builder through ActivityC's view-builder entry point.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * 
   *              This generated component shouldn't be referenced other than by  {@link com.tordavik.carpool.PQApplication}.
   */
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * ViewModelC's only module supplies the view-model factory map read through
     * HiltViewModelFactory.ViewModelFactoriesEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * 
   *              This generated component shouldn't be referenced other than by  {@link com.tordavik.carpool.PQApplication}.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewC adds no modules of its own, so a view injected through it sees only activity, retained
     * and singleton bindings.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * 
   *              This generated component shouldn't be referenced other than by  {@link com.tordavik.carpool.PQApplication}.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FeedbackDialogFragment_GeneratedInjector, IndividualFeedbackDialogFragment_GeneratedInjector, ArenaListFragment_GeneratedInjector, CarRemovePopUp_GeneratedInjector, SignUpFragment_GeneratedInjector, AvailabilityFragment_GeneratedInjector, LocationSearchLocationFragment_GeneratedInjector, LotmapWebFragment_GeneratedInjector, CarpoolFragment_GeneratedInjector, PointSummaryDialogFragment_GeneratedInjector, ProfileDialogFragment_GeneratedInjector, QRGeneratorFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Each of the twelve injector interfaces FragmentC extends adds an inject method for one
     * listed fragment; the builder's inputs come from FragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Nests ViewWithFragmentC under FragmentC, so a view created inside a fragment can use that
   * fragment's bindings as well as the activity's.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * ViewComponentManager finds this builder through the entry point FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  // This generated component shouldn't be referenced other than by the implementation.
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Leaf of the tree: it declares no child components and installs no modules.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}

/*
 * Checks that the consumer configuration, run with configuration-property binding, registers a
 * template bean whose contents and modules come from indexed render properties. Every returned
 * entry is expected to carry the configured application name rather than its own bound value.
 * Without that property, entries carry the fallback name, and a module list with no bound entries
 * stays null.
 */
package io.spring.initializr.ipuSentinelRestTemplateConsumer.config;

import static org.assertj.core.api.Assertions.assertThat;

import io.spring.initializr.others.CustomizeTemplate;
import io.spring.initializr.permission.resource.Application;
import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.context.ConfigurationPropertiesAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

class IpuSentinelRestTemplateConsumerConfigTest {

    /**
     * Prefix for the indexed contents and modules keys, for example contents[0].application.
     */
    private static final String RENDER = "template.ipusentinelresttemplateconsumer.render.";

    /**
     * Binding auto-configuration lets the supplied property values populate configuration
     * properties; each test adds its own values to this shared runner.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withConfiguration(AutoConfigurations.of(ConfigurationPropertiesAutoConfiguration.class))
            .withUserConfiguration(IpuSentinelRestTemplateConsumerConfig.class);

    @Test
    void templateReturnsBoundEntriesStampedWithApplication() {
        // The bound values a, b and c are expected to be replaced, so two contents and one module
        // each read back demo.
        runner.withPropertyValues(RENDER + "contents[0].application=a", RENDER + "contents[1].application=b",
                RENDER + "modules[0].application=c", "template.ipuSentinelRestTemplateConsumer.application=demo")
                .run((context) -> {
                    CustomizeTemplate template = context.getBean("IpuSentinelRestTemplateConsumerTemplate", CustomizeTemplate.class);
                    assertThat(template.findContents()).extracting(Application::getApplication).containsExactly("demo", "demo");
                    assertThat(template.findModules()).extracting(Application::getApplication).containsExactly("demo");
                });
    }

    @Test
    void unboundModulesStayNullAndApplicationFallsBack() {
        // Sets no module entries and no application property.
        runner.withPropertyValues(RENDER + "contents[0].application=a").run((context) -> {
            CustomizeTemplate template = context.getBean("IpuSentinelRestTemplateConsumerTemplate", CustomizeTemplate.class);
            assertThat(template.findModules()).isNull();
            assertThat(template.findContents()).extracting(Application::getApplication).containsExactly("ipuSentinelRestTemplateConsumer");
        });
    }
}

/*
 * Turns render contents and modules bound from ipusentinelresttemplateconsumer.properties into one
 * named CustomizeTemplate bean. Spring binds the arrays through the setters before the bean method
 * runs. The method then sets the application name on every element and hands both arrays to the
 * template.
 */
package io.spring.initializr.ipuSentinelRestTemplateConsumer.config;

import io.spring.initializr.others.CustomizeTemplate;
import io.spring.initializr.others.RenderContent;
import io.spring.initializr.others.RenderModule;
import io.spring.initializr.permission.resource.Application;

import java.util.Arrays;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;

@Configuration
@PropertySource("classpath:ipusentinelresttemplateconsumer.properties")
@ConfigurationProperties(prefix = "template.ipusentinelresttemplateconsumer.render")
public class IpuSentinelRestTemplateConsumerConfig {

    private RenderContent[] contents;
    private RenderModule[] modules;

    /**
     * If the property is absent, the text after the colon, ipuSentinelRestTemplateConsumer, is
     * used as the name.
     */
    @Value("${template.ipuSentinelRestTemplateConsumer.application:ipuSentinelRestTemplateConsumer}")
    private String application;

    @Bean(value = "IpuSentinelRestTemplateConsumerTemplate")
    public CustomizeTemplate template() {
        // Tags run before the template is built, so it receives elements that already carry the
        // application name.
        addApplication(contents, application);
        addApplication(modules, application);
        return new IpuSentinelRestTemplateConsumerTemplate(contents, modules);
    }

    private void addApplication(Application[] applications, String application) {
        // An array that nothing was bound to stays null and is skipped, so the template gets null
        // for it. Elements are changed in place.
        Optional.ofNullable(applications).ifPresent((apps) -> Arrays.stream(apps).forEach((app) -> app.setApplication(application)));
    }

    public void setContents(RenderContent[] contents) {
        this.contents = contents;
    }

    public void setModules(RenderModule[] modules) {
        this.modules = modules;
    }
}

/*
 * Holds the content and module arrays it was built with and returns them unchanged.
 */
package io.spring.initializr.ipuSentinelRestTemplateConsumer.config;

import io.spring.initializr.others.CustomizeTemplate;
import io.spring.initializr.others.RenderContent;
import io.spring.initializr.others.RenderModule;

public class IpuSentinelRestTemplateConsumerTemplate implements CustomizeTemplate {

    private RenderContent[] contents;
    private RenderModule[] modules;

    /**
     * Stores the array references as given. Callers of the finders therefore share the same
     * elements the configuration tagged.
     */
    public IpuSentinelRestTemplateConsumerTemplate(RenderContent[] contents, RenderModule[] modules) {
        this.modules = modules;
        this.contents = contents;
    }

    @Override
    public RenderContent[] findContents() {
        return this.contents;
    }

    @Override
    public RenderModule[] findModules() {
        return modules;
    }
}

<%@ taglib prefix="decorator" uri="http://www.opensymphony.com/sitemesh/decorator" %>
<%-- Frames a page in a plain panel and gives its scripts an AMD loader with jquery and underscore. --%>
<html>
<head>
    <title><decorator:title/></title>
    <script src="${pageContext.request.contextPath}/webjars/requirejs/2.3.7/require.min.js"></script>
    <script>
        require.config({
            paths: {
                jquery: "${pageContext.request.contextPath}/webjars/jquery/3.7.1/jquery.min",
                underscore: "${pageContext.request.contextPath}/webjars/underscore/1.13.6/underscore-umd-min"
            }
        });
    </script>
    <decorator:head/>
</head>
<body>
<decorator:body/>
</body>
</html>
